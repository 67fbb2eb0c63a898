/*
 * Holds the fixed upper-case A to Z sequence, in order, as 26 one-letter strings.
 */
package flc.ast.utils;

/**
 * The letters of the contacts index bar.
 */
public class LetterIndexArray {
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
