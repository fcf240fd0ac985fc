package app.geodesy;

/**
 * Ellipsoid parameters and derived constants.
 */
public final class EllipsoidConstants {

    // ---- Core ellipsoid parameters ----
    // First eccentricity, from the ratio of the semi-minor to the semi-major axis
    public final double eccentricity = Math.sqrt(1 - Math.pow(0.996647189296812, 2));
    // Second eccentricity squared
    public final double eccentricitySquared = (eccentricity * eccentricity) / (1 - (eccentricity * eccentricity));
    /**
     * Unlike the other core parameters this field is not final, so any code holding the instance
     * can change it.
     */
    public double radiusOfCurvatureA = 6389236.914;
    public final double meanRadius = 6367449.146;

    // ---- Series coefficients ----
    public final double flatteningTerm = 16038.42955;
    public final double secondFlatteningTerm = 16.83261333;
    public final double thirdFlatteningTerm = 0.021984404;
    public final double fourthFlatteningTerm = 0.000312705;
    /**
     * Non-final like the later series terms; each instance starts with this value but callers may
     * overwrite it.
     */
    public double latitudeCorrection = -0.483084;

    // Radians per arc second
    public final double angularScaleFactor = 0.00000484814;
    /**
     * The fields from here to phaseOffset are mutable, so two instances can drift apart after
     * construction.
     */
    public double semiMajorAxisTerm = 5101225.115;
    public double meridionalTerm = 3750.291596;
    public double longitudeTerm = 1.397608151;
    public double heightTerm = 214839.3105;
    public double phaseOffset = -2.995382942;
}
