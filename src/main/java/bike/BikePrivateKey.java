/*
 * Private key made of three byte arrays. They are copied on construction, and getEncoded joins
 * them as first, second, third into a new array on each call.
 */
package bike;

import org.bouncycastle.util.Arrays;

public class BikePrivateKey
    extends BikeKeyBase
{
    private byte[] firstPart;
    private byte[] secondPart;
    private byte[] thirdPart;

    public BikePrivateKey(BikeParameters parameters, byte[] firstPart, byte[] secondPart, byte[] thirdPart)
    {
        super(true, parameters);

        this.firstPart = Arrays.clone(firstPart);
        this.secondPart = Arrays.clone(secondPart);
        this.thirdPart = Arrays.clone(thirdPart);
    }

    public byte[] getEncoded()
    {
        return Arrays.concatenate(Arrays.concatenate(firstPart, secondPart), thirdPart);
    }
}
