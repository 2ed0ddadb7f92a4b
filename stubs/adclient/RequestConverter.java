package adclient;

import android.content.Context;

/** Ad-service stand-in: turns a request into what the service loads; here the request itself. */
public class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public Object convert(Context context, RequestConfiguration request) {
        return request;
    }
}
