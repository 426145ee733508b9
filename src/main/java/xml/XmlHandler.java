package xml;

/**
 * Handles text values, using a {@link NamespaceResolver} for context.
 */
public interface XmlHandler {

    /**
     * Creates a value from the given text, using the resolver for context.
     */
    Object resolveValue(String name, NamespaceResolver namespaceResolver);

    /**
     * Checks the given text and throws {@link XmlException} if it is not accepted.
     */
    void reportError(String str, NamespaceResolver namespaceResolver) throws XmlException;
}
