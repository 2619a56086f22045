/*
 * Holds only a package-private DataBean field.
 */
package de.meltelio.monitor;

import model.DataBean;

public class ClassMonitor {
    DataBean db;

}
