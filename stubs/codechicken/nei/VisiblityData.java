// Stand-in for NEI's VisiblityData: which of NEI's parts are shown.
package codechicken.nei;

public class VisiblityData {
}
