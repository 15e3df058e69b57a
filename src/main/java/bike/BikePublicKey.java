/*
 * Public key holding a single encoded byte array.
 */
package bike;

import org.bouncycastle.util.Arrays;

public class BikePublicKey
    extends BikeKeyBase
{
    /**
     * Package-private, so code in this package can read it directly, without the copy that
     * getEncoded makes.
     */
    byte[] encoded;

    public BikePublicKey(BikeParameters parameters, byte[] encoded)
    {
        super(false, parameters);

        // Both storing and returning go through Arrays.clone.
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] getEncoded()
    {
        return Arrays.clone(encoded);
    }
}
