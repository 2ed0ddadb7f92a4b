package d3;

/** Ad-service stand-in: why a load failed. */
public class m_2 {
    public final int code;
    public final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
