/*
 * Holds an element's raw name, local name and namespace URI. modifyTag and reset keep namespaceUri
 * non-null, using "" for no namespace. appendContents prints the URI pair only when that URI is
 * non-empty.
 */
package xmltag;

import tagapi.ITag;

public class Tag implements ITag {

    public String rawName;
    public String localName;
    public String namespaceUri = "";

    public String getLocalName() {
        return localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getRawName() {
        return rawName;
    }

    public void appendContents(StringBuffer result) {
        result.append(" '" + rawName + "'");

        if (namespaceUri != null && !"".equals(namespaceUri)) {
            // we have a namespace
            result.append("('" + namespaceUri + "','" + localName + "') ");
        }
    }

    @Override
    public void modifyTag(String namespaceUri, String localName, String rawName) throws tagapi.TagException {
        // A null raw name is rejected before any field changes, so a failed call leaves the tag
        // unchanged.
        if (rawName == null)
            throw new tagapi.TagException("tag raw name must be not null");
        this.namespaceUri = namespaceUri != null ? namespaceUri : "";
        // A missing local name falls back to the raw name, so a tag without a namespace has equal
        // local and raw names.
        this.localName = (localName != null) ? localName : rawName;
        this.rawName = rawName;
    }

    /**
     * reset the tag contents.
     */
    public void reset() {
        // After reset, rawName stays null until modifyTag is called again.
        this.namespaceUri = "";
        this.rawName = null;
        this.localName = null;
    }
}
