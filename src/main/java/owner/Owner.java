package owner;

import java.io.Serializable;

/**
 * An owner that ComplexFilter holds; Serializable with it.
 */
public class Owner implements Serializable {
}
