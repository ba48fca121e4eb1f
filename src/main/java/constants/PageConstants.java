package constants;

public class PageConstants {
    /**
     * The page the home screen hands to the bookmark screen.
     */
    public static final String startPage = "1";
}
