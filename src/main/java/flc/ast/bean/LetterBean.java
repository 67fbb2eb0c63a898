/*
 * Holds one index letter and its flag; selected is a plain field, so nothing in this class clears
 * the other letters' flags when one is set.
 */
package flc.ast.bean;

/**
 * One letter of the contacts index bar; selected marks the letter last tapped.
 */
public class LetterBean {
    public String letter;
    public boolean selected;

    public LetterBean(String letter, boolean selected) {
        this.letter = letter;
        this.selected = selected;
    }
}
