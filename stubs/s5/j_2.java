package s5;

/** Material stand-in: a shape appearance model, the corner size of a shape. */
public class j_2 {
    public final float cornerSize;

    public j_2(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
