package text;

public final class TextBuilder {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
