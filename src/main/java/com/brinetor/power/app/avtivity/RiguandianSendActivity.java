/*
 * Lets the user write a new thread with a title, a body and up to eight pictures, and posts it to
 * the board whose fid and name arrive as extras. Pictures are held in imageList, which ends with a
 * placeholder entry that has a null path and acts as the add button. Tapping it opens a dialog to
 * take a photo (request 1001) or pick one (request 1000). onActivityResult re-saves the image as a
 * PNG named by timestamp and inserts it before the placeholder. Sending checks both fields, then
 * runs RiguandianSendImageUploadTask when at least one picture exists, or posts directly with no
 * pictures. photoPath and photoFile are restored from the saved instance state when the activity
 * is recreated.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.RiguandianImageAdapter;
import com.brinetor.power.app.model.riguandian.MessageImageListModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapUtils;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RiguandianSendActivity extends Activity implements View.OnClickListener{
 
	private ImageView backButton;
    SharedPreferences prefs;

    private TextView sendButton;
    EditText contentInput;
    EditText titleInput;
    String forumId;
    private String forumTitle;
    private TextView boardLabel;
    private GridView imageGrid;
    CustomProgressDialog progressDialog;
    private RiguandianImageAdapter imageAdapter;
    
    /**
     * Labels for the picker dialog: take a photo, or choose from the phone album.
     */
    private String[] pickOptions={"拍照","从手机相册选择"};
    
    final void publishThread(String fid,String pics){  
    	RiguandianSendRequest req=new RiguandianSendRequest(this, Method.POST, "http://app.example/forum/createThread",new RiguandianSendResponseListener(this), new RiguandianSendErrorListener(this),fid,pics);
        RequestQueueHolder.getRequestQueue().add(req);
    }
    
    private void initViews(){
    	titleInput = (EditText) findViewById(R.id.detalfbett);
    	contentInput = (EditText) findViewById(R.id.detalfbetv);
    	sendButton=(TextView) findViewById(R.id.detailhuifubtn);
    	sendButton.setOnClickListener(this);
    	
        boardLabel = (TextView)findViewById(R.id.mondetype);
        boardLabel.setText("所在板块:"+forumTitle);
        
        imageGrid=(GridView) findViewById(R.id.qweasd2);
		imageAdapter=new RiguandianImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	     resetImageList();
    	
    }

    /**
     * The title is checked before the content, so when both are empty only the title toast
     * appears.
     */
    private void validateAndSend(){
    	if(titleInput.getText()==null
    			|| titleInput.getText().toString().trim().equals("")
    			|| titleInput.getText().toString()==null){
    		Toast.makeText(this, "帖子标题不能为空", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	if(contentInput.getText()==null
    			|| contentInput.getText().toString().trim().equals("")
    			|| contentInput.getText().toString()==null){
    		Toast.makeText(this, "帖子内容不能为空", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	progressDialog.show();
    	// The count includes the placeholder. Example: one real picture gives size 2 and starts
    	// the upload task; no pictures gives size 1 and posts with pics null.
    	if(imageList!=null && imageList.size()>1){
    	    RiguandianSendImageUploadTask task=new RiguandianSendImageUploadTask(this);
    	    task.execute(new String[0]);
    	}
    	else{
    		publishThread(forumId,null);
    	}
    }
    
    @Override
    public void onPause() {
	super.onPause();
	MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
	super.onResume();
	MobclickAgent.onResume(this);
    }

    List<MessageImageListModel>imageList=new ArrayList<MessageImageListModel>();
    File photoFile;
    String photoPath;
    
    final void takePhoto(){
	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	// The camera writes its image to photoFile, but the 1001 result branch reads the file at
	// photoPath.
	intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
	startActivityForResult(intent, 1001);
    } 
  
    final void pickPhoto(){
    	Intent intent =new Intent(Intent.ACTION_PICK);
	  intent.setType("image/*"); 
	  // EXTRA_OUTPUT and outputFormat are passed to the picker too, but the 1000 branch does not
	  // depend on them: it copies the file behind the returned Uri into photoFile itself.
	  intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
	  intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
	  
	  startActivityForResult(intent, 1000);
    }
  
    public void resetImageList(){
	imageList.clear();
	
	// 末尾的空项作为添加图片的按钮
	MessageImageListModel model=new MessageImageListModel();
	model.setImagepath(null);
	imageList.add(model);
	
	imageAdapter.setItems(imageList);
    }
    
    /**
     * pos is the grid position taken from the close button's tag; the list is handed back to the
     * adapter so the grid redraws.
     */
    public void removeImage(int pos){
    	imageList.remove(pos);
    	imageAdapter.setItems(imageList);
    }
    
    public void addImage(MessageImageListModel item) {
	// Removes the trailing placeholder, appends the picture, then appends a new placeholder so the
	// add button stays last. Example: [A, +] becomes [A, B, +].
	imageList.remove(imageList.size() - 1);	
	imageList.add(item);
	MessageImageListModel model=new MessageImageListModel();
	model.setImagepath(null);
	imageList.add(model);
	imageAdapter.setItems(imageList);
    }

    String imagePaths="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	Log.v("tag",">>>>>>>>>>>>>>>>>>onresutl-----------------");
      if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
        if (null == data) return;
        Uri originalUri = data.getData();
        
        if (null != originalUri) {
            String s = CommonUtils.getPathFromUri(this, originalUri);
            File file = new File(s);
            CommonUtils.copyFile(file, photoFile);
            Logger.logVerbose("---------" + photoFile.getAbsolutePath());
            // Continues only when the copy left a non-empty file.
            if (photoFile.getAbsolutePath() != null && new File(photoFile.getAbsolutePath()).length()>0) {
                
                String path = Environment.getExternalStorageDirectory().getPath()+ File.separator + CommonUtils.imageDirectory;
	    		// The picked image is decoded from photoFile and re-encoded as a PNG named by the
	    		// current time in milliseconds, under the external image directory.
	    		File img = new File(path + System.currentTimeMillis() + ".png");
	    		
	    		BitmapUtils.saveImage(img, BitmapUtils.loadImage(photoFile));
	    		MessageImageListModel model=new MessageImageListModel();
	    		model.setImagepath(img.getAbsolutePath());
	    		addImage(model);
            }
            
        }
    }
      
      if (resultCode == Activity.RESULT_OK && requestCode == 1001) {

	Logger.logVerbose("----------------------"+photoPath);
              // Only a non-empty file at photoPath is used; the image is then re-saved as a
              // timestamped PNG, as in the album branch.
              if (photoPath!= null && new File(photoPath).length()>0) {
	    		  
              	String path = Environment.getExternalStorageDirectory().getPath()+ File.separator + CommonUtils.imageDirectory + File.separator;
		    		File img = new File(path + System.currentTimeMillis() + ".png");
		    		
		    		BitmapUtils.saveImage(img, BitmapUtils.loadImage(new File(photoPath)));
		    		MessageImageListModel model=new MessageImageListModel();
		    		model.setImagepath(img.getAbsolutePath());
		    		addImage(model);
            }

      }
      super.onActivityResult(requestCode,resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Log.v("tag",">>>>>>>>>>>>>>>>>>onCreate-----------------");
    setContentView(R.layout.activity_riguandian_send);
    super.onCreate(savedInstanceState);
    // photoPath is restored only when a non-null value was saved; photoFile is read whenever a
    // bundle exists.
    if(savedInstanceState!=null && savedInstanceState.getString("pathfile")!=null){
    	photoPath=savedInstanceState.getString("pathfile");
    }
    if(savedInstanceState!=null){
    	photoFile=(File) savedInstanceState.getSerializable("photofile");
    }
    
       progressDialog=new CustomProgressDialog(this);
       forumId=this.getIntent().getStringExtra("RIGUANDIAN_FID");
       forumTitle=this.getIntent().getStringExtra("RIGUANDIAN_SEND_FIDTITLE");
       	backButton = (ImageView) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        prefs=CommonUtils.getNuclearPreferences(this);
        initViews();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	outState.putString("pathfile", photoPath);
	outState.putSerializable("photofile", photoFile);
	super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	   case R.id.backbutton:
			// Back reports RESULT_CANCELED, so the board screen's onActivityResult does not reload
			// its list.
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			break;
	   case R.id.detailhuifubtn:
			validateAndSend();
			break;
	   case R.id.grid_image:
		try{
			// getCurrentFocus can return null, so hiding the keyboard sits in a try block and any
			// failure is ignored.
			InputMethodManager imm=((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
		}catch(Exception e){}
		int i=(Integer) v.getTag();
		// Only a tap on the last cell, the placeholder, opens the picker; the tag holds the cell's
		// grid position.
		if(imageList.size()>0 && imageList.size()-1==i ){
		    // The size includes the placeholder: below 9 means at most 7 pictures so far, so an
		    // eighth can still be added; at 9 (8 pictures plus the placeholder) the toast says the
		    // maximum is 8.
		    if(imageList.size()<9){
		    	AlertDialog dialog = new AlertDialog.Builder(this, R.style.prompt_dialog_style)
		    	.setTitle("选择")
		    	.setItems(pickOptions, new RiguandianSendPhotoDialogListener(this))
				.create();
		    
		    	dialog.show();
		    	
		    	try {
		    		// Looks up the platform "titleDivider" view by name to colour it; if the view
		    		// is missing, the exception is swallowed and the dialog stays unchanged.
		    		View dividerTitleView = dialog.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
		    	    dividerTitleView.setVisibility(View.VISIBLE);
		    	    dividerTitleView.setBackgroundColor(getResources().getColor(R.color.title_line_bg));
		    	} catch (Exception e) {
		    	    
		    	}

		    }else{
				Toast.makeText(this, "最多选择8张图片", Toast.LENGTH_SHORT).show();
			}
		    
		}
		break;
	   case R.id.close_image:
		i=(Integer) v.getTag();
		removeImage(i);
	    break;
	}
    }
}
