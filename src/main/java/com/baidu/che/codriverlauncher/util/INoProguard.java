/*
 * Marker interface with no members that also makes its implementers Serializable.
 */
package com.baidu.che.codriverlauncher.util;

import java.io.Serializable;

public interface INoProguard extends Serializable {
}
