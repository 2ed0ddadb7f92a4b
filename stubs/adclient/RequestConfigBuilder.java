package adclient;

import java.util.ArrayList;
import java.util.List;

/** Ad-service stand-in: the settings of an ad request. */
public class RequestConfigBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
