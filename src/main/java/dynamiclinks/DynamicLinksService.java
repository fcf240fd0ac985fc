/*
 * Declares no methods beyond those it inherits from IInterface.
 */
package dynamiclinks;

import android.os.IInterface;

public interface DynamicLinksService extends IInterface {

}
