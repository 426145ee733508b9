package xml;

/**
 * Interface for resolving XML namespaces.
 */
public interface NamespaceResolver {

    /**
     * Resolves an XML namespace prefix to its corresponding URI.
     */
    String resolveNamespacePrefix(String prefix);

    /**
     * Reports whether the given name is an unparsed entity in the current context.
     */
    boolean isUnparsedEntity(String name);
}
