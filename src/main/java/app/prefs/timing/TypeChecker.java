/*
 * Walks an object's runtime class up through its superclasses, matching canonical names against
 * type; interfaces are skipped, and an anonymous or local class ends the search with false.
 */
package app.prefs.timing;

/**
 * 类型检查
 */
public class TypeChecker {
    /**
     * 向上查找声明类型
     *
     * @param clazz 起始
     * @param type  类型canonical name
     */
    public static boolean hasSuperclassNamed(Object clazz, String type) {

        Class<?> tmp = clazz.getClass();
        while (tmp.getCanonicalName() != null) {
            if (tmp.getCanonicalName().equals(type)) {
                return true;
            }

            if (tmp == Object.class) {
                break;
            }
            tmp = tmp.getSuperclass();
        }
        return false;
    }
}
