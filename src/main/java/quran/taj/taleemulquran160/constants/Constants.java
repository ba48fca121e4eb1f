/*
 * Holds the app's book settings as public static strings: the archive name and its download
 * address, the unzipped folder name, a remote item data address, and several short label strings.
 */
package quran.taj.taleemulquran160.constants;

public class Constants
{
  /**
   * None of these fields are final, so any code can reassign them at runtime, and every later
   * reader sees the new value.
   */
  public static String APP_NAME = "TajMAISlamiat";

  public static String bookName = "testtaleem";
  public static String bookZipNameZub = "testtaleem.zip";
  public static String bookDownloadUrlZub = "http://www.publisher.example/tclcrm_api/testtaleem.zip";
  public static String bookUnzippedDirectoryPathZub = "testtaleemPath";
  public static String bookTotalPagesZub = "bookTotalPages";
  public static String BOOK_NAME = "bookName";
  public static String BOOK_PAGE_NO = "bookPageNumber";

  public static String bookCurrentPage = "bookCurrentPage";

  public static String bookDownloadedZub = "bookDownloaded";

  public static String bookAyatDataJsonLink ="http://www.publisher.example/taleem/draw/item_api.php?getTajQuranItemData=1&itemid=388";


}
