/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: a small working
 * replacement of the server whose content is a JSON file, the database's tree. The system
 * property firebase.database.file names the file; by default it is
 * stubs/firebase-database.json.
 */
package com.google.firebase.database;

public class FirebaseDatabase
{
    private final String file;

    private FirebaseDatabase(String file)
    {
        this.file = file;
    }

    public static FirebaseDatabase getInstance()
    {
        // A new object each call, unlike Firebase's shared instance.
        return new FirebaseDatabase(System.getProperty("firebase.database.file", "stubs/firebase-database.json"));
    }

    /** A reference to the node at a slash path from the root of the tree. */
    public DatabaseReference getReference(String path)
    {
        return new DatabaseReference(file, path);
    }
}
