/*
 * Fixed parameter sets for the bike keys, held as three public constants. Each one is built by the
 * private constructor, which stores the raw values and derives a BikeParams with sizes, a digest
 * context and a sampler. Because the constructor is private, these constants are the only
 * instances.
 */
package bike;

public class BikeParameters
{
    public static final BikeParameters BIKE128 = new BikeParameters("bike128", 12323, 142, 134, 256, 5, 3, 128);
    public static final BikeParameters BIKE192 = new BikeParameters("bike192", 24659, 206, 199, 256, 5, 3, 192);
    public static final BikeParameters BIKE256 = new BikeParameters("bike256", 40973, 274, 264, 256, 5, 3, 256);

    private String name;
    private int blockLength;
    private int weight;
    private int errorWeight;
    private int messageBits;
    private int iterations;
    private int tau;
    private final int securityBits;

    private BikeParams params;

    private BikeParameters(
            String name,
            int blockLength,
            int weight,
            int errorWeight,
            int messageBits,
            int iterations,
            int tau,
            int securityBits)
    {

        this.name = name;
        this.blockLength = blockLength;
        this.weight = weight;
        this.errorWeight = errorWeight;
        this.messageBits = messageBits;
        this.iterations = iterations;
        this.tau = tau;
        this.securityBits = securityBits;

        this.params = new BikeParams(blockLength, weight, errorWeight, messageBits, iterations, tau);
    }

    public int blockBytes()
    {
        // Rounds bits up to whole bytes. For BIKE128, (12323 + 7) / 8 = 1541.
        return (blockLength + 7) / 8;
    }
}
