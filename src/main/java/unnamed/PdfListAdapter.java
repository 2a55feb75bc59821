/*
 * Lists PDF files in a RecyclerView, each row showing the file name and a Glide thumbnail with
 * delete and share buttons. Tapping a row opens the file through an ACTION_VIEW chooser, and share
 * sends it through an ACTION_SEND chooser. Delete stores the row's position in selectedPosition
 * and shows a single dialog built in the constructor, whose confirm button deletes the file on
 * disk, removes it from files and refreshes the whole list. The binds and the dialog therefore
 * share selectedPosition and the files list.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenix.shadicardmaker.R;

import java.io.File;
import java.util.List;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfViewHolder> {

    Context context;
    List<File> files;
    /**
     * Built once by initDeleteDialog and reused for every row.
     */
    Dialog deleteDialog;
    /**
     * Position of the row whose delete button was last tapped; read by the dialog's confirm
     * button.
     */
    int selectedPosition;
    TextView confirmButton, cancelButton;

    /**
     * files is used directly and the confirm button removes entries from it, so the list must be
     * mutable.
     */
    public PdfListAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;


        initDeleteDialog();

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_all_list, parent, false);
        return new PdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PdfViewHolder holder, final int position) {
        holder.nameView.setText(files.get(position).getName());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // The pdf drawable is shown while Glide loads the thumbnail from the file.
        Glide.with(context).load(files.get(position)).placeholder(R.drawable.pdf).into(holder.thumbnail);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has no link to a row, so the bound position is stored here for its
                // confirm button.
                selectedPosition = position;
                deleteDialog.show();
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_SUBJECT, files.get(position).getName());
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files.get(position)));
                context.startActivity(Intent.createChooser(share, files.get(position).getName()));


            }
        });

        holder.pdfRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.fromFile(files.get(position)),"application/pdf");
                // NO_HISTORY keeps the viewer's activity off the back stack once the user leaves
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                try {
                    context.startActivity(Intent.createChooser(intent, "Open File"));
                } catch (ActivityNotFoundException e) {
                    // No app can open the file
                }
            }
        });

    }

    /**
     * Looks up the thumbnail, name, share and delete buttons and the row container once per
     * holder.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder{

        ImageView thumbnail,shareButton,deleteButton;

        TextView nameView;

        LinearLayout pdfRow;

        public PdfViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.pngimg);
            nameView = itemView.findViewById(R.id.textview_creation);
            deleteButton = itemView.findViewById(R.id.delete_creation);
            shareButton = itemView.findViewById(R.id.share_creation);
            pdfRow = itemView.findViewById(R.id.pdf_list);

        }
    }

    /**
     * Builds the untitled, cancelable confirmation dialog at full width, centered, with a
     * transparent window background so only the layout's own background shows. Runs once from the
     * constructor, and its buttons act on selectedPosition.
     */
    public void initDeleteDialog(){
        deleteDialog =new Dialog(context);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.delete_pdf_file_dialog);
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.getWindow().setGravity(Gravity.CENTER);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmButton = deleteDialog.findViewById(R.id.btnok);
        cancelButton = deleteDialog.findViewById(R.id.btncancel);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the file on disk, then removes the same index from files;
                // notifyDataSetChanged rebinds every row so each handler captures its new
                // position, so after deleting row 1 the former row 2 rebinds as position 1.
                files.get(selectedPosition).delete();
                files.remove(selectedPosition);
                notifyDataSetChanged();
                deleteDialog.dismiss();
                Toast.makeText(context, "File deleted", Toast.LENGTH_SHORT).show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }
}
