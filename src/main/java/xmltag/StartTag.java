/*
 * Extends Tag with a growable attribute list whose Attribute objects are preallocated and reused.
 * count is how many entries are live and capacity is how many exist. resetStartTag only sets count
 * to zero, so the next addAttribute overwrites an old object's fields in place rather than
 * allocating.
 */
package xmltag;

public class StartTag extends Tag implements tagapi.IStartTag {

    /**
     * Every slot from 0 to capacity - 1 holds a non-null Attribute once the array has grown; slots
     * from count upward are spares.
     */
    public Attribute[] attributes;
    public int count;
    public int capacity;

    public void addAttribute(String uri, String localName, String rawName, String value, boolean namespace) {
        // Grows to count * 2 + 1, so capacity goes 0, 1, 3, 7, 15.
        if (count >= capacity)
            ensureAttributesCapacity(count * 2 + 1);

        Attribute a = attributes[count++];

        a.namespaceUri = uri;
        a.localName = localName;
        a.rawName = rawName;
        a.value = value;
        a.namespaceFlag = namespace;
    }

    public void ensureAttributesCapacity(int size) {
        if (capacity < size) {
            Attribute[] grown = new Attribute[size];
            if (attributes != null)
                System.arraycopy(attributes, 0, grown, 0, count);

            // Only the new slots get fresh objects; the first count entries keep their existing
            // Attribute objects.
            for (int i = count; i < size; i++) {
                grown[i] = new Attribute();
            }

            attributes = grown;
            capacity = size;
        }
    }

    public int getAttributeCount() {
        return count;
    }

    public String getAttributeLocalName(int position) {
        // Positions outside 0..count-1 return null rather than throwing, and this also hides stale
        // spares past count.
        if (position < 0 || position >= count)
            return null;

        return attributes[position].localName;
    }

    public String getAttributeNamespaceUri(int position) {
        if (position < 0 || position >= count)
            return null;

        return attributes[position].namespaceUri;
    }

    public String getAttributeRawName(int position) {
        if (position < 0 || position >= count)
            return null;

        return attributes[position].rawName;
    }

    public String getAttributeValue(int position) {
        if (position < 0 || position >= count)
            return null;

        return attributes[position].value;
    }

    public String getAttributeValueFromName(String uri, String localName) {
        for (int i = 0; i < count; i++) {
            // A null uri matches only attributes whose namespace URI is null. localName must be
            // non-null, and with duplicates the first match wins.
            if (((uri != null && uri.equals(attributes[i].namespaceUri)) || (uri == null && attributes[i].namespaceUri == null)) && localName.equals(attributes[i].localName))
                return attributes[i].value;
        }
        return null;
    }

    public String getAttributeValueFromRawName(String attrRawName) {
        for (int i = 0; i < count; i++) {
            // attrRawName must be non-null; with duplicate raw names the first one added wins.
            if (attrRawName.equals(attributes[i].rawName))
                return attributes[i].value;
        }
        return null;
    }

    public void appendContents(StringBuffer result) {
        super.appendContents(result);
        if (count > 0) {
            result.append(" attArr=[ ");
            for (int i = 0; i < count; i++) {
                result.append(attributes[i] + " ");
            }
            result.append(" ]");
        }
    }

    public void resetStartTag() {
        super.reset();
        // Attribute objects stay allocated and only count drops, so capacity is kept for reuse.
        count = 0;
    }

    public String toString() {
        StringBuffer theReturn = new StringBuffer("StartTag={");
        appendContents(theReturn);
        theReturn.append(" }");
        return theReturn.toString();
    }

}
