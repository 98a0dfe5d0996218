/*
 * Empty type; CallableRunner's constructor takes one and ignores it.
 */
package app.task.impl;

public class TaskFactory {
}
