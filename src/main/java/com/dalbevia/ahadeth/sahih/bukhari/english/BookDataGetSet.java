/*
 * Holds reading-position state for a book in static fields behind static getters and setters, so
 * any class in the package can share it without creating an instance. The values last as long as
 * the class stays loaded in the process. Before any setter runs, the strings and lists are null,
 * the ints are 0 and the flag is false. The setters store exactly what they are given, with no
 * range or null checks, so callers must keep positions and sizes consistent themselves.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import java.util.ArrayList;

public class BookDataGetSet {
	
	static String Book_Name;


	static String chpHeading;
	/**
	 * currSecPos, sectionListSize and headingListPos are plain ints that are never tied to the
	 * lists' real sizes here, so a caller that indexes with them must check the bounds first.
	 */
	static int currSecPos;
    static int sectionListSize;
	static int headingListPos;
	/**
	 * setHeadingList and setSecDataList keep the caller's list reference itself, so later changes
	 * made through either side are seen by both.
	 */
	static ArrayList<String> headingList;
	static ArrayList<String> secDataList;
    static int bookType;
	static boolean hintFlag;
    static int demoChptr;
	public static String getBook_Name() {
		return Book_Name;
	}
	public static void setBook_Name(String book_Name1) {
		BookDataGetSet.Book_Name = book_Name1;
	}
	public static String getChpHeading() {
		return chpHeading;
	}
	public static void setChpHeading(String chpHeading1) {
		BookDataGetSet.chpHeading = chpHeading1;
	}
	public static int getCurrSecPos() {
		return currSecPos;
	}
	public static void setCurrSecPos(int currSecPos1) {
		BookDataGetSet.currSecPos = currSecPos1;
	}
	public static int getSectionListSize() {
		return sectionListSize;
	}
	public static void setSectionListSize(int s1) {
		BookDataGetSet.sectionListSize = s1;
	}
	public static int getHeadingListPos() {
		return headingListPos;
	}
	public static void setHeadingListPos(int h1) {
		BookDataGetSet.headingListPos = h1;
	}
	public static ArrayList<String> getHeadingList() {
		return headingList;
	}
	public static void setHeadingList(ArrayList<String> headingList1) {
		BookDataGetSet.headingList = headingList1;
	}
	public static ArrayList<String> getSecDataList() {
		return secDataList;
	}
	public static void setSecDataList(ArrayList<String> secDataList1) {
		BookDataGetSet.secDataList = secDataList1;
	}
    public static int getBookType() {
        return bookType;
    }
    public static void setBookType(int bookType1) {
        BookDataGetSet.bookType = bookType1;

    }
	public static boolean isHintFlag() {
		return hintFlag;
	}
	public static void setHintFlag(boolean hintFlag1) {
		BookDataGetSet.hintFlag = hintFlag1;
	}

    public static int getDemoChptr() {
        return demoChptr;
    }

    public static void setDemoChptr(int demoChptr1) {
        BookDataGetSet.demoChptr = demoChptr1;
    }

}
