// Stand-in for the Mobile Ads SDK's internal signals component.
package ads;

public class AdsComponent {
    public Info requestInfo;
    public android.content.Context context;
    public boolean optionFlag;
    public Reporter errorReporter;
    public static class Info { public String identifier; }
    public interface Reporter { void report(int code, long millis, Exception e); }
}
