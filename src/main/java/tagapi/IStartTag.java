/*
 * Start-tag kind of ITag; it declares nothing of its own.
 */
package tagapi;

public interface IStartTag extends ITag {
}
