package app.module;

/**
 * Versions found for a module; zero in a field means no version was set.
 */
public final class VersionResult {
   public int localVersion;
   public int remoteVersion;
   public int selectedVersion;

   public VersionResult() {
      localVersion = 0;
      remoteVersion = 0;
      selectedVersion = 0;
   }

   // Leaves all versions at their default of zero.
   public VersionResult(int ignored) {
   }
}
