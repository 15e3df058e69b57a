package app.crypto;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.util.Arrays;

/**
 * A parameter set holding copies of two byte arrays, the second one optional.
 */
public class BytesParameterSpec implements AlgorithmParameterSpec {
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public BytesParameterSpec(byte[] firstInput) {
        // Leaves the second array absent. Both final fields pass through Arrays.clone.
        this(firstInput, null);
    }

    public BytesParameterSpec(byte[] input, byte[] pk) {
        this.firstBytes = Arrays.clone(input);
        this.secondBytes = Arrays.clone(pk);
    }
}
