/*
 * Stores shared settings for a book and its download as static fields with static getters and
 * setters, so every caller in the process reads and writes one copy. The fields are
 * package-private, so classes in the same package can also read or change them directly without
 * the accessors. Setters assign without validation. Unset strings are null, ints are 0 and the
 * purchase flag is false.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

public class DataGetSet {


    static String bookName;
    /**
     * bookType here is a String, while BookDataGetSet.bookType is an int, so one cannot be
     * assigned to the other without a conversion.
     */
    static String bookType;
    static String bookNameZip;
    static String status;
    /**
     * progress is stored as given with no range check, so a caller that needs bounds must clamp
     * the value itself.
     */
    static int progress;

    public static String getFolderPath() {
        return folderPath;
    }

    public static void setFolderPath(String path) {
        folderPath = path;
    }

    /**
     * The field is declared after its accessors, which Java allows inside method bodies, so its
     * position in the file has no effect.
     */
    static String folderPath;

    public static int getImgMediaBookWidth() {
        return imgMediaBookWidth;
    }

    public static void setImgMediaBookWidth(int imgMediaBookWidth1) {
        imgMediaBookWidth = imgMediaBookWidth1;
    }

    public static int getImgMediaBookHeight() {
        return imgMediaBookHeight;
    }

    public static void setImgMediaBookHeight(int imgMediaBookHeight1) {
        imgMediaBookHeight = imgMediaBookHeight1;
    }

    /**
     * Three width and height pairs are kept for media book, book and download images, and each
     * value is set and read on its own, so nothing here ties a width to its height.
     */
    static int imgMediaBookWidth, imgMediaBookHeight;
    static int TextSize;

    public static int getImgBookWidth() {
        return imgBookWidth;
    }

    public static void setImgBookWidth(int imgBookWidth1) {
        imgBookWidth = imgBookWidth1;
    }

    public static int getImgBookHeight() {
        return imgBookHeight;
    }

    public static void setImgBookHeight(int imgBookHeight1) {
        imgBookHeight = imgBookHeight1;
    }

    static int imgBookWidth, imgBookHeight;

    public static String getBookKey() {
        return BookKey;
    }

    public static void setBookKey(String bookKey1) {
        BookKey = bookKey1;
    }

    static String BookKey, BookLanguage;


    public static int getImgDownloadWidth() {
        return imgDownloadWidth;
    }

    public static void setImgDownloadWidth(int imgDownloadWidth1) {
        imgDownloadWidth = imgDownloadWidth1;
    }

    public static int getImgDownloadHeight() {
        return imgDownloadHeight;
    }

    public static void setImgDownloadHeight(int imgDownloadHeight1) {
        imgDownloadHeight = imgDownloadHeight1;
    }

    static int imgDownloadWidth, imgDownloadHeight;

    public static String getBookName() {
        return bookName;
    }


    public static void setBookName(String bookName1) {
        DataGetSet.bookName = bookName1;
    }

    public static String getBookType() {
        return bookType;
    }

    public static void setBookType(String bookType1) {
        DataGetSet.bookType = bookType1;
    }

    public static String getBookNameZip() {
        return bookNameZip;
    }

    public static void setBookNameZip(String bookNameZip1) {
        DataGetSet.bookNameZip = bookNameZip1;
    }

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status1) {
        DataGetSet.status = status1;
    }

    public static int getProgress() {
        return progress;
    }

    public static void setProgress(int progress1) {
        DataGetSet.progress = progress1;
    }


    public static int getTextSize() {
        return TextSize;
    }

    public static void setTextSize(int textSize1) {
        TextSize = textSize1;
    }

    /**
     * ItemAlreadyPurchased stays false until setItemAlreadyPurchased(true) is called in the
     * current process, and nothing in this class saves it anywhere.
     */
    static boolean ItemAlreadyPurchased;


    public static String getBookLanguage() {
        return BookLanguage;
    }

    public static void setBookLanguage(String bookLanguage1) {
        BookLanguage = bookLanguage1;
    }

    public static String getMediaBookNameZip() {
        return MediaBookNameZip;
    }

    public static void setMediaBookNameZip(String mediaBookNameZip1) {
        MediaBookNameZip = mediaBookNameZip1;
    }

    static String MediaBookNameZip;

    public static void setMemorySelect(boolean loadPrefForMemory) {
    }

    public static boolean isMemorySelect() {
        return false;
    }

    public static boolean isItemAlreadyPurchased() {
        return ItemAlreadyPurchased;
    }

    public static void setItemAlreadyPurchased(boolean itemAlreadyPurchased1) {
        ItemAlreadyPurchased = itemAlreadyPurchased1;
    }
}
