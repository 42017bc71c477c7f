/*
 * Maps three list filters to the string keys "all", "friends" and "course-members". toString
 * returns that key, and equals(String) compares a string against it. getByPosition turns a
 * zero-based index into a filter and falls back to ALL.
 */
package com.elnorel.domain.entity.constants;

public enum Filter {

    ALL("all"),
    FRIENDS("friends"),
    COURSE_MEMBERS("course-members");

    private final String name;

    Filter(String name) {
        this.name = name;
    }

    /**
     * This overloads Object.equals rather than overriding it, and a null argument returns false;
     * for example, FRIENDS.equals("friends") is true and FRIENDS.equals("all") is false.
     */
    public boolean equals(String name) {
        return name != null ? name.equals(this.name) : false;
    }

    @Override public String toString() {
        return this.name;
    }

    public static Filter getByPosition(int position) {
        Filter filter;
        switch (position) {
            case 0:
                filter = ALL;
                break;
            case 1:
                filter = FRIENDS;
                break;
            case 2:
                filter = COURSE_MEMBERS;
                break;
            // Any index outside 0 to 2, such as -1 or 3, yields ALL.
            default:
                filter = ALL;
        }
        return filter;
    }
}
