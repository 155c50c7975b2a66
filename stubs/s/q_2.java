// Stand-in for AppLovin SDK internals: an ad load listener.
package s;

public class q_2 {
}
