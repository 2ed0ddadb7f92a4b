package d3;

/** Ad-service stand-in: an ad listener; c is a failed load, e a loaded ad. */
public abstract class c_2 {
    public void c(m_2 error) {
    }

    public void e() {
    }
}
