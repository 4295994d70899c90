/*
 * Declares an empty package-private class with no members.
 */
package com.meldeno.list;

class ListPlaceholder {
}
