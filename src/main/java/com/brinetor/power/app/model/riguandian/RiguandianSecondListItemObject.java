/*
 * An empty class with no fields or methods of its own.
 */
package com.brinetor.power.app.model.riguandian;

public class RiguandianSecondListItemObject {
}
