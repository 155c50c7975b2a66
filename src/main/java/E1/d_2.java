package E1;

import com.bumptech.glide.load.Encoder;

/** A registered encoder and the data class it accepts. */
public final class d_2 {
    public final Class<?> a;
    public final Encoder<?> b;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public d_2(Class<?> dataClass, Encoder<?> encoder) {
        this.a = dataClass;
        this.b = encoder;
    }
}
