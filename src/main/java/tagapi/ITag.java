/*
 * A tag's name in three forms: local, namespace URI and raw. modifyTag replaces all three at once
 * and may refuse by throwing TagException.
 */
package tagapi;

public interface ITag {
    String getLocalName();

    String getNamespaceUri();

    String getRawName();

    void modifyTag(String namespaceUri, String localName, String rawName) throws TagException;
}
