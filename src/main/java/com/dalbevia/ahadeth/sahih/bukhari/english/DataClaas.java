/*
 * Keeps a string list, a file path, a book name, a flag and a position string in private static
 * fields. They are reached only through static accessors, so every caller in the process shares
 * one copy.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import java.util.ArrayList;

public class DataClaas {

    private static ArrayList<String> mlist;
    private static String filepath;
    private static String bookName;

    private static boolean flag;
    /**
     * Position is held as a String, not a number, so callers get back exactly the text that was
     * set, or null if nothing was.
     */
    private static String Position;

    public static ArrayList<String> getMlist() {
        return mlist;
    }

    public static void setMlist(ArrayList<String> mlist) {
        DataClaas.mlist = mlist;
    }

    public static String getFilepath() {
        return filepath;
    }

    public static void setFilepath(String filepath) {
        DataClaas.filepath = filepath;
    }

    public static String getBookName() {
        return bookName;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        DataClaas.flag = flag;
    }

    public static void setBookName(String bookName) {
        DataClaas.bookName = bookName;
    }

    public static String getPosition() {
        return Position;
    }

    public static void setPosition(String position) {
        Position = position;
    }
}
