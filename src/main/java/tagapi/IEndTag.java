/*
 * End-tag kind of ITag that adds resetEndTag to the name accessors and modifyTag.
 */
package tagapi;

public interface IEndTag extends ITag {
    void resetEndTag();
}
