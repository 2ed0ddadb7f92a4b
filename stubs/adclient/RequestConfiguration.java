package adclient;

/** Ad-service stand-in: an ad request. */
public class RequestConfiguration {
    public final RequestConfigBuilder builder;

    public RequestConfiguration(RequestConfigBuilder builder) {
        this.builder = builder;
    }
}
