// Stand-in for Material's dropdown end-icon delegate (obfuscated a6.p).
package a6;

public class p_2 {
    public android.widget.AutoCompleteTextView h;
    public boolean m;
    public void t(boolean showing) {}
}
