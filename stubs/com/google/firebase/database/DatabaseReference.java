/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): reads the
 * node from the file and answers later on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference
{
    private final String file;
    private final String path;

    DatabaseReference(String file, String path)
    {
        this.file = file;
        this.path = path;
    }

    /** Calls onDataChange with the node's value (null where it is absent), or onCancelled when the file can't be read or parsed. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener)
    {
        Runnable answer;
        try
        {
            Object node = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue();
            for (String key : path.split("/"))
            {
                if (!key.isEmpty())
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            final DataSnapshot dataSnapshot = new DataSnapshot(node == JSONObject.NULL ? null : node);
            answer = new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onDataChange(dataSnapshot);
                }
            };
        }
        catch (Exception e)
        {
            final DatabaseError databaseError = new DatabaseError(e.toString());
            answer = new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onCancelled(databaseError);
                }
            };
        }
        // Answers once, whereas Firebase keeps the listener and calls it again on every change
        // until removed.
        new Handler(Looper.getMainLooper()).post(answer);
        return listener;
    }
}
