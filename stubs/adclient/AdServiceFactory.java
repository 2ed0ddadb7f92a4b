package adclient;

/** Ad-service stand-in: the factory handed to the ad loader; it creates nothing. */
public class AdServiceFactory {
}
