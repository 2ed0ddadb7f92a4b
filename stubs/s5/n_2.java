package s5;

/** Material stand-in: a drawable whose shape can be set. */
public interface n_2 {
    void setShapeAppearanceModel(j_2 model);
}
