// Stand-in for RongCloud CallKit's CallSelectMemberActivity (io.rong.callkit), not served by any registry: picks whom to call
// among "allMembers" (or the invited ones) and returns them as "invited".
package io.rong.callkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class CallSelectMemberActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> members = getIntent().getStringArrayListExtra("allMembers");
        if (members == null) members = getIntent().getStringArrayListExtra("invitedMembers");
        final ArrayList<String> all = members == null ? new ArrayList<>() : members;
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, all));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            ArrayList<String> invited = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < all.size(); i++) if (checked.get(i)) invited.add(all.get(i));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("invited", invited));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list);
        setContentView(root);
    }
}
