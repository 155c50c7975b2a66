package callback;

/** A result passed to a ResultCallback. */
public class ResultData {
}
