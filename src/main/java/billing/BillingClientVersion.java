package billing;

/** Told which billing library version the app uses. */
public interface BillingClientVersion {
}
