/*
 * Adds end-tag behaviour to Tag: resetEndTag clears the names through Tag.reset, and toString
 * wraps them as "EndTag={ 'name' }".
 */
package xmltag;

public class EndTag extends Tag implements tagapi.IEndTag {

    @Override
    public void resetEndTag() {
        this.reset();
    }

    public String toString() {
        StringBuffer theReturn = new StringBuffer("EndTag={");
        appendContents(theReturn);
        theReturn.append(" }");
        return theReturn.toString();
    }
}
