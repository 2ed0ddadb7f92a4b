package n5;

/** Material stand-in: a bottom sheet's callback; none of its calls is used. */
public interface m_2 {
}
