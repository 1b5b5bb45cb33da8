/*
 * Contract with one method, setAnimationSpeed, that takes a float scale factor.
 */
package com.cytedor.iroad.custom;

public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
