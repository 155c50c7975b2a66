package app.config;

/** Settings of an ad request. */
public class RequestConfig {
}
