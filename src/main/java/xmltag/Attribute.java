/*
 * Holds one XML attribute's names and value. toString renders it like "
 * 'p:a'('urn:x','a')='[namespace]v'", adding the URI pair only for a non-empty URI and the marker
 * only when namespaceFlag is set.
 */
package xmltag;

public class Attribute {
    public String prefix;
    public String namespaceUri;
    public String localName;
    public String value;
    public String rawName;
    public boolean namespaceFlag;

    public String toString() {
        StringBuffer ret = new StringBuffer(" ");
        ret.append("" + "'" + rawName + "'");
        if (namespaceUri != null && !namespaceUri.equals("")) {
            ret.append("('" + namespaceUri + "','" + localName + "')");
        }
        ret.append("='");
        if (namespaceFlag) {
            ret.append("[namespace]");
        }
        ret.append(value + "'");
        return ret.toString();
    }
}
